package v;

/** Named by a registry. */
public class abrc { public abrc(Object o) {} }
