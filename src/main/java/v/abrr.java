package v;

/** Named by a registry. */
public class abrr { public abrr(Object o) {} }
