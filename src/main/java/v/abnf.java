package v;

/** Named by a registry. */
public class abnf { public abnf(Object o) {} }
