package v;

/** Named by a registry. */
public class absy { public absy(Object o) {} }
