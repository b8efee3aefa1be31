package v;

/** Named by a registry. */
public class aebw { public aebw(Object o) {} }
