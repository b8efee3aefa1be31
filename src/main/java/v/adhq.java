package v;

/** Named by a registry. */
public class adhq { public adhq(Object o) {} }
