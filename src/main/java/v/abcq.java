package v;

/** Named by a registry. */
public class abcq { public abcq(Object o) {} }
