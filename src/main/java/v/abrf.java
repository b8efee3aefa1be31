package v;

/** Named by a registry. */
public class abrf { public abrf(Object o) {} }
