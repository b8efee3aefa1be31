package v;

/** Named by a registry. */
public class aenf { public aenf(Object o) {} }
