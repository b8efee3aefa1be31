package v;

/** Named by a registry. */
public class abua { public abua(Object o) {} }
