package v;

/** Named by a registry. */
public class adar { public adar(Object o) {} }
