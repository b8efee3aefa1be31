package v;

/** Named by a registry. */
public class abnr { public abnr(Object o) {} }
