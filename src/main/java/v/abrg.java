package v;

/** Named by a registry. */
public class abrg { public abrg(Object o) {} }
