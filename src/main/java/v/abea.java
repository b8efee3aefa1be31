package v;

/** Named by a registry. */
public class abea { public abea(Object o) {} }
