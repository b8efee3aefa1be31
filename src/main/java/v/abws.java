package v;

/** Named by a registry. */
public class abws { public abws(Object o) {} }
