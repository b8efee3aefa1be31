package v;

/** Named by a registry. */
public class abhi { public abhi(Object o) {} }
