package v;

/** Named by a registry. */
public class abgp { public abgp(Object o) {} }
