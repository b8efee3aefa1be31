package v;

/** Named by a registry. */
public class aedd { public aedd(Object o) {} }
