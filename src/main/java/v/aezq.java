package v;

/** Named by a registry. */
public class aezq { public aezq(Object o) {} }
