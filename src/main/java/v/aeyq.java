package v;

/** Named by a registry. */
public class aeyq { public aeyq(Object o) {} }
