package v;

/** Named by a registry. */
public class aemh { public aemh(Object o) {} }
