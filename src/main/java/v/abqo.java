package v;

/** Named by a registry. */
public class abqo { public abqo(Object o) {} }
