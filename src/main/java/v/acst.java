package v;

/** Named by a registry. */
public class acst { public acst(Object o) {} }
