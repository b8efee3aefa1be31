package v;

/** Named by a registry. */
public class acdm { public acdm(Object o) {} }
