package v;

/** Named by a registry. */
public class abpa { public abpa(Object o) {} }
