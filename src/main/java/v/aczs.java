package v;

/** Named by a registry. */
public class aczs { public aczs(Object o) {} }
