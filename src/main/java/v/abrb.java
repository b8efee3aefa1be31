package v;

/** Named by a registry. */
public class abrb { public abrb(Object o) {} }
