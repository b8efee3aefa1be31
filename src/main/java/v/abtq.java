package v;

/** Named by a registry. */
public class abtq { public abtq(Object o) {} }
