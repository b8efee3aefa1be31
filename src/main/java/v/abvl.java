package v;

/** Named by a registry. */
public class abvl { public abvl(Object o) {} }
