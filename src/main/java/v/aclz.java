package v;

/** Named by a registry. */
public class aclz { public aclz(Object o) {} }
