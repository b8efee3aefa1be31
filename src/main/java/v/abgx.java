package v;

/** Named by a registry. */
public class abgx { public abgx(Object o) {} }
