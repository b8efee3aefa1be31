package v;

/** Named by a registry. */
public class adih { public adih(Object o) {} }
