package v;

/** Named by a registry. */
public class abvt { public abvt(Object o) {} }
