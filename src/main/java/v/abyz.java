package v;

/** Named by a registry. */
public class abyz { public abyz(Object o) {} }
