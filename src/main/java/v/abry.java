package v;

/** Named by a registry. */
public class abry { public abry(Object o) {} }
