package v;

/** Named by a registry. */
public class abnb { public abnb(Object o) {} }
