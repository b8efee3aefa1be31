package v;

/** Named by a registry. */
public class acjq { public acjq(Object o) {} }
