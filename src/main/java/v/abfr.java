package v;

/** Named by a registry. */
public class abfr { public abfr(Object o) {} }
