package v;

/** Named by a registry. */
public class acuc { public acuc(Object o) {} }
