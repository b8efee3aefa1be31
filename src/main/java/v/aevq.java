package v;

/** Named by a registry. */
public class aevq { public aevq(Object o) {} }
