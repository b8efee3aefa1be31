package v;

/** Named by a registry. */
public class abrm { public abrm(Object o) {} }
