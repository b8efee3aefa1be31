package v;

/** Named by a registry. */
public class afjb { public afjb(Object o) {} }
