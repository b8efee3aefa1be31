package v;

/** Named by a registry. */
public class abfm { public abfm(Object o) {} }
