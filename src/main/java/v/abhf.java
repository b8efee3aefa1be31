package v;

/** Named by a registry. */
public class abhf { public abhf(Object o) {} }
