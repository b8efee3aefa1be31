package v;

/** Named by a registry. */
public class abqf { public abqf(Object o) {} }
