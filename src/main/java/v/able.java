package v;

/** Named by a registry. */
public class able { public able(Object o) {} }
