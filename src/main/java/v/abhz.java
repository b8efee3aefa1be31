package v;

/** Named by a registry. */
public class abhz { public abhz(Object o) {} }
