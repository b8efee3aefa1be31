package v;

/** Named by a registry. */
public class acrx { public acrx(Object o) {} }
