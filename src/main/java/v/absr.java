package v;

/** Named by a registry. */
public class absr { public absr(Object o) {} }
