package v;

/** Named by a registry. */
public class adgw { public adgw(Object o) {} }
