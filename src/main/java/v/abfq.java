package v;

/** Named by a registry. */
public class abfq { public abfq(Object o) {} }
