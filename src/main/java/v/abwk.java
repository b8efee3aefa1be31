package v;

/** Named by a registry. */
public class abwk { public abwk(Object o) {} }
