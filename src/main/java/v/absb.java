package v;

/** Named by a registry. */
public class absb { public absb(Object o) {} }
