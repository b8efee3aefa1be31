package v;

/** Named by a registry. */
public class aepw { public aepw(Object o) {} }
