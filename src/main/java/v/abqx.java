package v;

/** Named by a registry. */
public class abqx { public abqx(Object o) {} }
