package v;

/** Named by a registry. */
public class abvs { public abvs(Object o) {} }
