package v;

/** Named by a registry. */
public class abfn { public abfn(Object o) {} }
