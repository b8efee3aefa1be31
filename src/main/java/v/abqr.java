package v;

/** Named by a registry. */
public class abqr { public abqr(Object o) {} }
