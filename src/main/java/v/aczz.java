package v;

/** Named by a registry. */
public class aczz { public aczz(Object o) {} }
