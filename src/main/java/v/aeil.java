package v;

/** Named by a registry. */
public class aeil { public aeil(Object o) {} }
