package v;

/** Named by a registry. */
public class aepb { public aepb(Object o) {} }
