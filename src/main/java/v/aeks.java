package v;

/** Named by a registry. */
public class aeks { public aeks(Object o) {} }
