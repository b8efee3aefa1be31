package v;

/** Named by a registry. */
public class acbd { public acbd(Object o) {} }
