package v;

/** Named by a registry. */
public class abnp { public abnp(Object o) {} }
