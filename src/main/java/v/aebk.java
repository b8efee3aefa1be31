package v;

/** Named by a registry. */
public class aebk { public aebk(Object o) {} }
