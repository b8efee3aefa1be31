package v;

/** Named by a registry. */
public class afen { public afen(Object o) {} }
