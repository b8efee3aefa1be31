package v;

/** Named by a registry. */
public class abeq { public abeq(Object o) {} }
