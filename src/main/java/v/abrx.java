package v;

/** Named by a registry. */
public class abrx { public abrx(Object o) {} }
