package v;

/** Named by a registry. */
public class abiw { public abiw(Object o) {} }
