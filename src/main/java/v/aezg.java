package v;

/** Named by a registry. */
public class aezg { public aezg(Object o) {} }
