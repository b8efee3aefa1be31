package v;

/** Named by a registry. */
public class abpt { public abpt(Object o) {} }
