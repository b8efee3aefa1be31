package v;

/** Named by a registry. */
public class abfg { public abfg(Object o) {} }
