package v;

/** Named by a registry. */
public class aecm { public aecm(Object o) {} }
