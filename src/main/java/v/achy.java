package v;

/** Named by a registry. */
public class achy { public achy(Object o) {} }
