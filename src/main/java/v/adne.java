package v;

/** Named by a registry. */
public class adne { public adne(Object o) {} }
