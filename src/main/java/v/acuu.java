package v;

/** Named by a registry. */
public class acuu { public acuu(Object o) {} }
