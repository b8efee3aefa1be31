package v;

/** Named by a registry. */
public class acxt { public acxt(Object o) {} }
