package v;

/** Named by a registry. */
public class abqv { public abqv(Object o) {} }
