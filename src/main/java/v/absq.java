package v;

/** Named by a registry. */
public class absq { public absq(Object o) {} }
