package v;

/** Named by a registry. */
public class abpz { public abpz(Object o) {} }
