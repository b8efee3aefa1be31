package v;

/** Named by a registry. */
public class abcf { public abcf(Object o) {} }
