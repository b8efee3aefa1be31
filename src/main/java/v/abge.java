package v;

/** Named by a registry. */
public class abge { public abge(Object o) {} }
