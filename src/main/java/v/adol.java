package v;

/** Named by a registry. */
public class adol { public adol(Object o) {} }
