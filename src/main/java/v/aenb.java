package v;

/** Named by a registry. */
public class aenb { public aenb(Object o) {} }
