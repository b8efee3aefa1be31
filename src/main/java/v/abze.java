package v;

/** Named by a registry. */
public class abze { public abze(Object o) {} }
