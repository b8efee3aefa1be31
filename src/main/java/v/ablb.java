package v;

/** Named by a registry. */
public class ablb { public ablb(Object o) {} }
