package v;

/** Named by a registry. */
public class aeuz { public aeuz(Object o) {} }
