package v;

/** Named by a registry. */
public class acbq { public acbq(Object o) {} }
