package v;

/** Named by a registry. */
public class acni { public acni(Object o) {} }
