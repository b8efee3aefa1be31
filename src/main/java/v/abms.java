package v;

/** Named by a registry. */
public class abms { public abms(Object o) {} }
