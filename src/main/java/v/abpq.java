package v;

/** Named by a registry. */
public class abpq { public abpq(Object o) {} }
