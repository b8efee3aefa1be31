package v;

/** Named by a registry. */
public class aejl { public aejl(Object o) {} }
