package v;

/** Named by a registry. */
public class abvn { public abvn(Object o) {} }
