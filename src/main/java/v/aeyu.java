package v;

/** Named by a registry. */
public class aeyu { public aeyu(Object o) {} }
