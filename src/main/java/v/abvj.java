package v;

/** Named by a registry. */
public class abvj { public abvj(Object o) {} }
