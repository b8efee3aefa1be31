package v;

/** Named by a registry. */
public class aekb { public aekb(Object o) {} }
