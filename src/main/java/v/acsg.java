package v;

/** Named by a registry. */
public class acsg { public acsg(Object o) {} }
