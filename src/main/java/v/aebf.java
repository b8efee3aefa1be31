package v;

/** Named by a registry. */
public class aebf { public aebf(Object o) {} }
