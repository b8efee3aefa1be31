package v;

/** Named by a registry. */
public class abvr { public abvr(Object o) {} }
