package v;

/** Named by a registry. */
public class aehq { public aehq(Object o) {} }
