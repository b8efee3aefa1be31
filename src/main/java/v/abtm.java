package v;

/** Named by a registry. */
public class abtm { public abtm(Object o) {} }
