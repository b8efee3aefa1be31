package v;

/** Named by a registry. */
public class adjo { public adjo(Object o) {} }
