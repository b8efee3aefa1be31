package v;

/** Named by a registry. */
public class abcb { public abcb(Object o) {} }
