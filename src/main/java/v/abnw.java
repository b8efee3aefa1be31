package v;

/** Named by a registry. */
public class abnw { public abnw(Object o) {} }
