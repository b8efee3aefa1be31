package v;

/** Named by a registry. */
public class abpo { public abpo(Object o) {} }
