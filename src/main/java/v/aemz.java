package v;

/** Named by a registry. */
public class aemz { public aemz(Object o) {} }
