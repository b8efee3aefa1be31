package v;

/** Named by a registry. */
public class abrz { public abrz(Object o) {} }
