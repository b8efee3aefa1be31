package v;

/** Named by a registry. */
public class abwy { public abwy(Object o) {} }
