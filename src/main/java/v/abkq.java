package v;

/** Named by a registry. */
public class abkq { public abkq(Object o) {} }
