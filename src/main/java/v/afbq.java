package v;

/** Named by a registry. */
public class afbq { public afbq(Object o) {} }
