package v;

/** Named by a registry. */
public class acsl { public acsl(Object o) {} }
