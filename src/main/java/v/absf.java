package v;

/** Named by a registry. */
public class absf { public absf(Object o) {} }
