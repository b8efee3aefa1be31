package v;

/** Named by a registry. */
public class abza { public abza(Object o) {} }
