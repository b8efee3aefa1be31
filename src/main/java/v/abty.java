package v;

/** Named by a registry. */
public class abty { public abty(Object o) {} }
