package v;

/** Named by a registry. */
public class abqw { public abqw(Object o) {} }
