package v;

/** Named by a registry. */
public class aecq { public aecq(Object o) {} }
