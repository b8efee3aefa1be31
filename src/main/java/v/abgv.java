package v;

/** Named by a registry. */
public class abgv { public abgv(Object o) {} }
