package v;

/** Named by a registry. */
public class adbq { public adbq(Object o) {} }
