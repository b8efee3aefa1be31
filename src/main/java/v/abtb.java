package v;

/** Named by a registry. */
public class abtb { public abtb(Object o) {} }
