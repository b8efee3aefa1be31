package v;

/** Named by a registry. */
public class abgr { public abgr(Object o) {} }
