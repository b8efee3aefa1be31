package v;

/** Named by a registry. */
public class absw { public absw(Object o) {} }
