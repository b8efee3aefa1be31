package v;

/** Named by a registry. */
public class abqh { public abqh(Object o) {} }
