package v;

/** Named by a registry. */
public class abvd { public abvd(Object o) {} }
