package v;

/** Named by a registry. */
public class aczj { public aczj(Object o) {} }
