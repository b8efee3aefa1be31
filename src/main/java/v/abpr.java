package v;

/** Named by a registry. */
public class abpr { public abpr(Object o) {} }
