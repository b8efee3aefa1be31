package v;

/** Named by a registry. */
public class abfp { public abfp(Object o) {} }
