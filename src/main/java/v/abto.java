package v;

/** Named by a registry. */
public class abto { public abto(Object o) {} }
