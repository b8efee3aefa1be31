package v;

/** Named by a registry. */
public class abhs { public abhs(Object o) {} }
