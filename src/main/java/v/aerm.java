package v;

/** Named by a registry. */
public class aerm { public aerm(Object o) {} }
