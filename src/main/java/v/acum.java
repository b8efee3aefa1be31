package v;

/** Named by a registry. */
public class acum { public acum(Object o) {} }
