package v;

/** Named by a registry. */
public class aexa { public aexa(Object o) {} }
