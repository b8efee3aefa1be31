package v;

/** Named by a registry. */
public class abqz { public abqz(Object o) {} }
