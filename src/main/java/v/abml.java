package v;

/** Named by a registry. */
public class abml { public abml(Object o) {} }
