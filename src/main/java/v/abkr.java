package v;

/** Named by a registry. */
public class abkr { public abkr(Object o) {} }
