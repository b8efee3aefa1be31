package v;

/** Named by a registry. */
public class acxs { public acxs(Object o) {} }
