package v;

/** Named by a registry. */
public class abqk { public abqk(Object o) {} }
