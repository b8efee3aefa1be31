package v;

/** Named by a registry. */
public class abva { public abva(Object o) {} }
