package v;

/** Named by a registry. */
public class abpi { public abpi(Object o) {} }
