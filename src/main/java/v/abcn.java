package v;

/** Named by a registry. */
public class abcn { public abcn(Object o) {} }
