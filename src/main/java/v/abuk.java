package v;

/** Named by a registry. */
public class abuk { public abuk(Object o) {} }
