package v;

/** Named by a registry. */
public class acbr { public acbr(Object o) {} }
