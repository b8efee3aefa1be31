package v;

/** Named by a registry. */
public class aczr { public aczr(Object o) {} }
