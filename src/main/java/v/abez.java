package v;

/** Named by a registry. */
public class abez { public abez(Object o) {} }
