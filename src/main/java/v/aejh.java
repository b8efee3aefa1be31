package v;

/** Named by a registry. */
public class aejh { public aejh(Object o) {} }
