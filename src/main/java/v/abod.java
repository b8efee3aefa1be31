package v;

/** Named by a registry. */
public class abod { public abod(Object o) {} }
