package v;

/** Named by a registry. */
public class abvg { public abvg(Object o) {} }
