package v;

/** Named by a registry. */
public class advh { public advh(Object o) {} }
