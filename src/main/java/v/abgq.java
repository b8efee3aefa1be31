package v;

/** Named by a registry. */
public class abgq { public abgq(Object o) {} }
