package v;

/** Named by a registry. */
public class adno { public adno(Object o) {} }
