package v;

/** Named by a registry. */
public class aegr { public aegr(Object o) {} }
