package v;

/** Named by a registry. */
public class absv { public absv(Object o) {} }
