package v;

/** Named by a registry. */
public class aeur { public aeur(Object o) {} }
