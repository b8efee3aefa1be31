package v;

/** Named by a registry. */
public class acme { public acme(Object o) {} }
