package v;

/** Named by a registry. */
public class abxf { public abxf(Object o) {} }
