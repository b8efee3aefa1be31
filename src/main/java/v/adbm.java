package v;

/** Named by a registry. */
public class adbm { public adbm(Object o) {} }
