package v;

/** Named by a registry. */
public class adrb { public adrb(Object o) {} }
