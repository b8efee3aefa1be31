package v;

/** Named by a registry. */
public class abgk { public abgk(Object o) {} }
