package v;

/** Named by a registry. */
public class aejp { public aejp(Object o) {} }
