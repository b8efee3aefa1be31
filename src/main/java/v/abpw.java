package v;

/** Named by a registry. */
public class abpw { public abpw(Object o) {} }
