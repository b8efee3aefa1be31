package v;

/** Named by a registry. */
public class absg { public absg(Object o) {} }
