package v;

/** Named by a registry. */
public class afbm { public afbm(Object o) {} }
