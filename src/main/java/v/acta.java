package v;

/** Named by a registry. */
public class acta { public acta(Object o) {} }
