package v;

/** Named by a registry. */
public class abxs { public abxs(Object o) {} }
