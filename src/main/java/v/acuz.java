package v;

/** Named by a registry. */
public class acuz { public acuz(Object o) {} }
