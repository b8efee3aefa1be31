package v;

/** Named by a registry. */
public class aeea { public aeea(Object o) {} }
