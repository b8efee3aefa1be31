package v;

/** Named by a registry. */
public class abqm { public abqm(Object o) {} }
