package v;

/** Named by a registry. */
public class adrm { public adrm(Object o) {} }
