package v;

/** Named by a registry. */
public class aenn { public aenn(Object o) {} }
