package v;

/** Named by a registry. */
public class acfq { public acfq(Object o) {} }
