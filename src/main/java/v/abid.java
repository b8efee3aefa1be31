package v;

/** Named by a registry. */
public class abid { public abid(Object o) {} }
