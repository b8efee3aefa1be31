package v;

/** Named by a registry. */
public class abho { public abho(Object o) {} }
