package v;

/** Named by a registry. */
public class abca { public abca(Object o) {} }
