package v;

/** Named by a registry. */
public class abvh { public abvh(Object o) {} }
