package v;

/** Named by a registry. */
public class advd { public advd(Object o) {} }
