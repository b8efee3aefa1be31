package v;

/** Named by a registry. */
public class abgs { public abgs(Object o) {} }
