package v;

/** Named by a registry. */
public class abnq { public abnq(Object o) {} }
