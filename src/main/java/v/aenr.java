package v;

/** Named by a registry. */
public class aenr { public aenr(Object o) {} }
