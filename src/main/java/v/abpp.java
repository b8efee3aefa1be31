package v;

/** Named by a registry. */
public class abpp { public abpp(Object o) {} }
