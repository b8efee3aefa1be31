package v;

/** Named by a registry. */
public class adpq { public adpq(Object o) {} }
