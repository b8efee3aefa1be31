package v;

/** Named by a registry. */
public class abif { public abif(Object o) {} }
