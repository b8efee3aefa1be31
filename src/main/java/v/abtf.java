package v;

/** Named by a registry. */
public class abtf { public abtf(Object o) {} }
