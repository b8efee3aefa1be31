package v;

/** Named by a registry. */
public class abwq { public abwq(Object o) {} }
