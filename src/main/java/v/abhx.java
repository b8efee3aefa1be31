package v;

/** Named by a registry. */
public class abhx { public abhx(Object o) {} }
