package v;

/** Named by a registry. */
public class abhm { public abhm(Object o) {} }
