package v;

/** Named by a registry. */
public class adef { public adef(Object o) {} }
