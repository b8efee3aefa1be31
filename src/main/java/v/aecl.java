package v;

/** Named by a registry. */
public class aecl { public aecl(Object o) {} }
