package v;

/** Named by a registry. */
public class acoq { public acoq(Object o) {} }
