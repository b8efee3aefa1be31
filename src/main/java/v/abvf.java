package v;

/** Named by a registry. */
public class abvf { public abvf(Object o) {} }
