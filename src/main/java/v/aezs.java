package v;

/** Named by a registry. */
public class aezs { public aezs(Object o) {} }
