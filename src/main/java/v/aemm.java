package v;

/** Named by a registry. */
public class aemm { public aemm(Object o) {} }
