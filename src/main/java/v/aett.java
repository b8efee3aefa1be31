package v;

/** Named by a registry. */
public class aett { public aett(Object o) {} }
