package v;

/** Named by a registry. */
public class abvx { public abvx(Object o) {} }
