package v;

/** Named by a registry. */
public class abhq { public abhq(Object o) {} }
