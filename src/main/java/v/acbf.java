package v;

/** Named by a registry. */
public class acbf { public acbf(Object o) {} }
