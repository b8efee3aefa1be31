package v;

/** Named by a registry. */
public class aczn { public aczn(Object o) {} }
