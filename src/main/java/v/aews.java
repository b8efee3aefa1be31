package v;

/** Named by a registry. */
public class aews { public aews(Object o) {} }
