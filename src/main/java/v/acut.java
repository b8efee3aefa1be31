package v;

/** Named by a registry. */
public class acut { public acut(Object o) {} }
