package v;

/** Named by a registry. */
public class abvz { public abvz(Object o) {} }
