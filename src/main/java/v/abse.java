package v;

/** Named by a registry. */
public class abse { public abse(Object o) {} }
