package v;

/** Named by a registry. */
public class aboz { public aboz(Object o) {} }
