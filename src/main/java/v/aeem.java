package v;

/** Named by a registry. */
public class aeem { public aeem(Object o) {} }
