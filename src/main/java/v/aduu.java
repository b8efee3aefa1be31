package v;

/** Named by a registry. */
public class aduu { public aduu(Object o) {} }
