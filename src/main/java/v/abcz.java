package v;

/** Named by a registry. */
public class abcz { public abcz(Object o) {} }
