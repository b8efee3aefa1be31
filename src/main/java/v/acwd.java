package v;

/** Named by a registry. */
public class acwd { public acwd(Object o) {} }
