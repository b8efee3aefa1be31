package v;

/** Named by a registry. */
public class abne { public abne(Object o) {} }
