package v;

/** Named by a registry. */
public class abhb { public abhb(Object o) {} }
