package v;

/** Named by a registry. */
public class abgz { public abgz(Object o) {} }
