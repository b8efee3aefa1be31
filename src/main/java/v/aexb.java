package v;

/** Named by a registry. */
public class aexb { public aexb(Object o) {} }
