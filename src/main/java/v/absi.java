package v;

/** Named by a registry. */
public class absi { public absi(Object o) {} }
