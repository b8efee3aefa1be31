package v;

/** Named by a registry. */
public class acsc { public acsc(Object o) {} }
