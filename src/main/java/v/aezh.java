package v;

/** Named by a registry. */
public class aezh { public aezh(Object o) {} }
