package v;

/** Named by a registry. */
public class abhp { public abhp(Object o) {} }
