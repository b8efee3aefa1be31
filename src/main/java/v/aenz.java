package v;

/** Named by a registry. */
public class aenz { public aenz(Object o) {} }
