package v;

/** Named by a registry. */
public class abqb { public abqb(Object o) {} }
