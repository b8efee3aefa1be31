package v;

/** Named by a registry. */
public class adlr { public adlr(Object o) {} }
