package v;

/** Named by a registry. */
public class abvq { public abvq(Object o) {} }
