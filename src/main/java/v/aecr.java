package v;

/** Named by a registry. */
public class aecr { public aecr(Object o) {} }
