package v;

/** Named by a registry. */
public class adhn { public adhn(Object o) {} }
