package v;

/** Named by a registry. */
public class absn { public absn(Object o) {} }
