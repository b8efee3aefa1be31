package v;

/** Named by a registry. */
public class abgb { public abgb(Object o) {} }
