package v;

/** Named by a registry. */
public class abrt { public abrt(Object o) {} }
