package v;

/** Named by a registry. */
public class aerq { public aerq(Object o) {} }
