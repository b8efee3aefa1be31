package v;

/** Named by a registry. */
public class abxr { public abxr(Object o) {} }
