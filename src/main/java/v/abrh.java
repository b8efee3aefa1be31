package v;

/** Named by a registry. */
public class abrh { public abrh(Object o) {} }
