package v;

/** Named by a registry. */
public class actw { public actw(Object o) {} }
