package v;

/** Named by a registry. */
public class abrs { public abrs(Object o) {} }
