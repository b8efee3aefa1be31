package v;

/** Named by a registry. */
public class adyy { public adyy(Object o) {} }
