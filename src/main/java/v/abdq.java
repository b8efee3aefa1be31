package v;

/** Named by a registry. */
public class abdq { public abdq(Object o) {} }
