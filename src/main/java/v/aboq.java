package v;

/** Named by a registry. */
public class aboq { public aboq(Object o) {} }
