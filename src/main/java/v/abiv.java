package v;

/** Named by a registry. */
public class abiv { public abiv(Object o) {} }
