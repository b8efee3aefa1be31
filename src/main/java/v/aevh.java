package v;

/** Named by a registry. */
public class aevh { public aevh(Object o) {} }
