package v;

/** Named by a registry. */
public class aepx { public aepx(Object o) {} }
