package v;

/** Named by a registry. */
public class abgn { public abgn(Object o) {} }
