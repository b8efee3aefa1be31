package v;

/** Named by a registry. */
public class aejf { public aejf(Object o) {} }
