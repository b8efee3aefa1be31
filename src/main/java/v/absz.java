package v;

/** Named by a registry. */
public class absz { public absz(Object o) {} }
