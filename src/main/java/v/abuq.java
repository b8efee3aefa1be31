package v;

/** Named by a registry. */
public class abuq { public abuq(Object o) {} }
