package v;

/** Named by a registry. */
public class advl { public advl(Object o) {} }
