package v;

/** Named by a registry. */
public class abud { public abud(Object o) {} }
