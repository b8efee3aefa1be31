package v;

/** Named by a registry. */
public class aeye { public aeye(Object o) {} }
