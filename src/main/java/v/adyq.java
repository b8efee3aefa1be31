package v;

/** Named by a registry. */
public class adyq { public adyq(Object o) {} }
