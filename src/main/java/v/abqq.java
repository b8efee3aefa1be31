package v;

/** Named by a registry. */
public class abqq { public abqq(Object o) {} }
