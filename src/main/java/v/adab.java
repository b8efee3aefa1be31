package v;

/** Named by a registry. */
public class adab { public adab(Object o) {} }
