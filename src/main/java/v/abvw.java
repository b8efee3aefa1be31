package v;

/** Named by a registry. */
public class abvw { public abvw(Object o) {} }
