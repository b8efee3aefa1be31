package v;

/** Named by a registry. */
public class abla { public abla(Object o) {} }
