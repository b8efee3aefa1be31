package v;

/** Named by a registry. */
public class acgw { public acgw(Object o) {} }
