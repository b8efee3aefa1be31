package v;

/** Named by a registry. */
public class adot { public adot(Object o) {} }
