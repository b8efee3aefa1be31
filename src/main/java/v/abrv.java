package v;

/** Named by a registry. */
public class abrv { public abrv(Object o) {} }
