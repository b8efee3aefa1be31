package v;

/** Named by a registry. */
public class abmh { public abmh(Object o) {} }
