package v;

/** Named by a registry. */
public class abpu { public abpu(Object o) {} }
