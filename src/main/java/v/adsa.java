package v;

/** Named by a registry. */
public class adsa { public adsa(Object o) {} }
