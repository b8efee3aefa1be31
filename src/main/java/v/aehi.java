package v;

/** Named by a registry. */
public class aehi { public aehi(Object o) {} }
