package v;

/** Named by a registry. */
public class aemr { public aemr(Object o) {} }
