package v;

/** Named by a registry. */
public class aepf { public aepf(Object o) {} }
