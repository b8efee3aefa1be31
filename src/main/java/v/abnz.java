package v;

/** Named by a registry. */
public class abnz { public abnz(Object o) {} }
