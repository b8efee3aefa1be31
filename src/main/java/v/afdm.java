package v;

/** Named by a registry. */
public class afdm { public afdm(Object o) {} }
