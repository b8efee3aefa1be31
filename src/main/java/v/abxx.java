package v;

/** Named by a registry. */
public class abxx { public abxx(Object o) {} }
