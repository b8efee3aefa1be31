package v;

/** Named by a registry. */
public class abwo { public abwo(Object o) {} }
