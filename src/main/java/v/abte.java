package v;

/** Named by a registry. */
public class abte { public abte(Object o) {} }
