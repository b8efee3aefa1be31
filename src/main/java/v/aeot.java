package v;

/** Named by a registry. */
public class aeot { public aeot(Object o) {} }
