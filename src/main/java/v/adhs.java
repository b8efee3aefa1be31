package v;

/** Named by a registry. */
public class adhs { public adhs(Object o) {} }
