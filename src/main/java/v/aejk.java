package v;

/** Named by a registry. */
public class aejk { public aejk(Object o) {} }
