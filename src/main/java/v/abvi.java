package v;

/** Named by a registry. */
public class abvi { public abvi(Object o) {} }
