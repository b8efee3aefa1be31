package v;

/** Named by a registry. */
public class aeko { public aeko(Object o) {} }
