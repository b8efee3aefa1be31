package v;

/** Named by a registry. */
public class abpx { public abpx(Object o) {} }
