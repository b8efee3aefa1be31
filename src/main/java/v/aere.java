package v;

/** Named by a registry. */
public class aere { public aere(Object o) {} }
