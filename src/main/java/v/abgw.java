package v;

/** Named by a registry. */
public class abgw { public abgw(Object o) {} }
