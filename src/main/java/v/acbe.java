package v;

/** Named by a registry. */
public class acbe { public acbe(Object o) {} }
