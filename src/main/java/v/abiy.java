package v;

/** Named by a registry. */
public class abiy { public abiy(Object o) {} }
