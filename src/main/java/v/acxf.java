package v;

/** Named by a registry. */
public class acxf { public acxf(Object o) {} }
