package v;

/** Named by a registry. */
public class abmp { public abmp(Object o) {} }
