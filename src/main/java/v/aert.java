package v;

/** Named by a registry. */
public class aert { public aert(Object o) {} }
