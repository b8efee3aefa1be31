package v;

/** Named by a registry. */
public class absm { public absm(Object o) {} }
