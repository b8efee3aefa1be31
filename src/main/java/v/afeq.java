package v;

/** Named by a registry. */
public class afeq { public afeq(Object o) {} }
