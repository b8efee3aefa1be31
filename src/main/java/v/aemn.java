package v;

/** Named by a registry. */
public class aemn { public aemn(Object o) {} }
