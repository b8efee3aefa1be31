package v;

/** Named by a registry. */
public class abcr { public abcr(Object o) {} }
