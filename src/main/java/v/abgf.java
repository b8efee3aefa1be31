package v;

/** Named by a registry. */
public class abgf { public abgf(Object o) {} }
