package v;

/** Named by a registry. */
public class abls { public abls(Object o) {} }
