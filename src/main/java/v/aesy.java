package v;

/** Named by a registry. */
public class aesy { public aesy(Object o) {} }
