package v;

/** Named by a registry. */
public class abnc { public abnc(Object o) {} }
