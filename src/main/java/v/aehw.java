package v;

/** Named by a registry. */
public class aehw { public aehw(Object o) {} }
