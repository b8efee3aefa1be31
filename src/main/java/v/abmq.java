package v;

/** Named by a registry. */
public class abmq { public abmq(Object o) {} }
