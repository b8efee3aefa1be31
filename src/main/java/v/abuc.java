package v;

/** Named by a registry. */
public class abuc { public abuc(Object o) {} }
