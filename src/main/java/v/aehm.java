package v;

/** Named by a registry. */
public class aehm { public aehm(Object o) {} }
