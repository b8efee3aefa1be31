package v;

/** Named by a registry. */
public class abus { public abus(Object o) {} }
