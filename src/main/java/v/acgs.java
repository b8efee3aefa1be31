package v;

/** Named by a registry. */
public class acgs { public acgs(Object o) {} }
