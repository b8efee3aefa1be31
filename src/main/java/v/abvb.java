package v;

/** Named by a registry. */
public class abvb { public abvb(Object o) {} }
