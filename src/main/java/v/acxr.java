package v;

/** Named by a registry. */
public class acxr { public acxr(Object o) {} }
