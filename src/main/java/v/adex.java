package v;

/** Named by a registry. */
public class adex { public adex(Object o) {} }
