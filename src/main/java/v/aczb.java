package v;

/** Named by a registry. */
public class aczb { public aczb(Object o) {} }
