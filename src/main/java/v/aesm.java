package v;

/** Named by a registry. */
public class aesm { public aesm(Object o) {} }
