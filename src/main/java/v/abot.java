package v;

/** Named by a registry. */
public class abot { public abot(Object o) {} }
