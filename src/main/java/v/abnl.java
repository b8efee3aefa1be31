package v;

/** Named by a registry. */
public class abnl { public abnl(Object o) {} }
