package v;

/** Named by a registry. */
public class actq { public actq(Object o) {} }
