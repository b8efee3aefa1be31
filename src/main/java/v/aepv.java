package v;

/** Named by a registry. */
public class aepv { public aepv(Object o) {} }
