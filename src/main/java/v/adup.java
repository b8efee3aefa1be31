package v;

/** Named by a registry. */
public class adup { public adup(Object o) {} }
