package v;

/** Named by a registry. */
public class adal { public adal(Object o) {} }
