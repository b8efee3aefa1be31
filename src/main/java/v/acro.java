package v;

/** Named by a registry. */
public class acro { public acro(Object o) {} }
