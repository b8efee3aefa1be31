package v;

/** Named by a registry. */
public class abiq { public abiq(Object o) {} }
