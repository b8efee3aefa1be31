package v;

/** Named by a registry. */
public class abro { public abro(Object o) {} }
