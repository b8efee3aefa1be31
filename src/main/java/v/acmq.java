package v;

/** Named by a registry. */
public class acmq { public acmq(Object o) {} }
