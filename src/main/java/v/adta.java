package v;

/** Named by a registry. */
public class adta { public adta(Object o) {} }
