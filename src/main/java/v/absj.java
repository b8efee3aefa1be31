package v;

/** Named by a registry. */
public class absj { public absj(Object o) {} }
