package v;

/** Named by a registry. */
public class adsg { public adsg(Object o) {} }
