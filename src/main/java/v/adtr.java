package v;

/** Named by a registry. */
public class adtr { public adtr(Object o) {} }
