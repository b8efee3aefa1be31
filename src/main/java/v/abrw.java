package v;

/** Named by a registry. */
public class abrw { public abrw(Object o) {} }
