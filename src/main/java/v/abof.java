package v;

/** Named by a registry. */
public class abof { public abof(Object o) {} }
