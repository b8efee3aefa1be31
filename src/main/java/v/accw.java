package v;

/** Named by a registry. */
public class accw { public accw(Object o) {} }
