package v;

/** Named by a registry. */
public class abhw { public abhw(Object o) {} }
