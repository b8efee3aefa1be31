package v;

/** Named by a registry. */
public class adja { public adja(Object o) {} }
