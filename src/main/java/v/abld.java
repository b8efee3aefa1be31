package v;

/** Named by a registry. */
public class abld { public abld(Object o) {} }
