package v;

/** Named by a registry. */
public class aedz { public aedz(Object o) {} }
