package v;

/** Named by a registry. */
public class aemf { public aemf(Object o) {} }
