package v;

/** Named by a registry. */
public class abqy { public abqy(Object o) {} }
