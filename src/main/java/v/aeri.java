package v;

/** Named by a registry. */
public class aeri { public aeri(Object o) {} }
