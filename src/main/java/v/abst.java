package v;

/** Named by a registry. */
public class abst { public abst(Object o) {} }
