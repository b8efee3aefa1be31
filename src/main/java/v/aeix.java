package v;

/** Named by a registry. */
public class aeix { public aeix(Object o) {} }
