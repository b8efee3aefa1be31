package v;

/** Named by a registry. */
public class acxx { public acxx(Object o) {} }
