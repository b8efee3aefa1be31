package v;

/** Named by a registry. */
public class aezx { public aezx(Object o) {} }
