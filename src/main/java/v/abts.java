package v;

/** Named by a registry. */
public class abts { public abts(Object o) {} }
