package v;

/** Named by a registry. */
public class abve { public abve(Object o) {} }
