package v;

/** Named by a registry. */
public class acto { public acto(Object o) {} }
