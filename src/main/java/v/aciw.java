package v;

/** Named by a registry. */
public class aciw { public aciw(Object o) {} }
