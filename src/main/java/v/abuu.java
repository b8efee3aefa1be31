package v;

/** Named by a registry. */
public class abuu { public abuu(Object o) {} }
