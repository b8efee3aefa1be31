package v;

/** Named by a registry. */
public class afel { public afel(Object o) {} }
