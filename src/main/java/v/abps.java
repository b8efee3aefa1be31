package v;

/** Named by a registry. */
public class abps { public abps(Object o) {} }
