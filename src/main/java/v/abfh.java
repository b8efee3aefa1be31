package v;

/** Named by a registry. */
public class abfh { public abfh(Object o) {} }
