package v;

/** Named by a registry. */
public class abug { public abug(Object o) {} }
