package v;

/** Named by a registry. */
public class abvk { public abvk(Object o) {} }
