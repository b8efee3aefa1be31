package v;

/** Named by a registry. */
public class abvp { public abvp(Object o) {} }
