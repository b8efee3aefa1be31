package v;

/** Named by a registry. */
public class abnm { public abnm(Object o) {} }
