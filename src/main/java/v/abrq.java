package v;

/** Named by a registry. */
public class abrq { public abrq(Object o) {} }
