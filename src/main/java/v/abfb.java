package v;

/** Named by a registry. */
public class abfb { public abfb(Object o) {} }
