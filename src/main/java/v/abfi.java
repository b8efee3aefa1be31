package v;

/** Named by a registry. */
public class abfi { public abfi(Object o) {} }
