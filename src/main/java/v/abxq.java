package v;

/** Named by a registry. */
public class abxq { public abxq(Object o) {} }
