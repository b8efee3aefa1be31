package v;

/** Named by a registry. */
public class acun { public acun(Object o) {} }
