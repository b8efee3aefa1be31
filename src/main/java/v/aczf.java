package v;

/** Named by a registry. */
public class aczf { public aczf(Object o) {} }
