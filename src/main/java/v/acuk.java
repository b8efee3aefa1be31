package v;

/** Named by a registry. */
public class acuk { public acuk(Object o) {} }
