package v;

/** Named by a registry. */
public class abhh { public abhh(Object o) {} }
