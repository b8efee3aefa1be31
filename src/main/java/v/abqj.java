package v;

/** Named by a registry. */
public class abqj { public abqj(Object o) {} }
