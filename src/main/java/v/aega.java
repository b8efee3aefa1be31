package v;

/** Named by a registry. */
public class aega { public aega(Object o) {} }
