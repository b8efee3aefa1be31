package v;

/** Named by a registry. */
public class adyb { public adyb(Object o) {} }
