package v;

/** Named by a registry. */
public class aecn { public aecn(Object o) {} }
