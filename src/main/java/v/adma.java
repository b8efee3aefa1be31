package v;

/** Named by a registry. */
public class adma { public adma(Object o) {} }
