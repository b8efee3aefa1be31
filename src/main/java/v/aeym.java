package v;

/** Named by a registry. */
public class aeym { public aeym(Object o) {} }
