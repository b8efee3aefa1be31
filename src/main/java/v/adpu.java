package v;

/** Named by a registry. */
public class adpu { public adpu(Object o) {} }
