package v;

/** Named by a registry. */
public class aebg { public aebg(Object o) {} }
