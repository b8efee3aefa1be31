package v;

/** Named by a registry. */
public class abew { public abew(Object o) {} }
