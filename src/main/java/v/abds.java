package v;

/** Named by a registry. */
public class abds { public abds(Object o) {} }
