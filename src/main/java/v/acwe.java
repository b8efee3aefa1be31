package v;

/** Named by a registry. */
public class acwe { public acwe(Object o) {} }
