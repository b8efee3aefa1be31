package v;

/** Named by a registry. */
public class abio { public abio(Object o) {} }
