package v;

/** Named by a registry. */
public class advx { public advx(Object o) {} }
