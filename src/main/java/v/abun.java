package v;

/** Named by a registry. */
public class abun { public abun(Object o) {} }
