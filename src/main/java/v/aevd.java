package v;

/** Named by a registry. */
public class aevd { public aevd(Object o) {} }
