package v;

/** Named by a registry. */
public class aejx { public aejx(Object o) {} }
