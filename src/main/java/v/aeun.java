package v;

/** Named by a registry. */
public class aeun { public aeun(Object o) {} }
