package v;

/** Named by a registry. */
public class aehh { public aehh(Object o) {} }
