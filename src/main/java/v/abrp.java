package v;

/** Named by a registry. */
public class abrp { public abrp(Object o) {} }
