package v;

/** Named by a registry. */
public class abvc { public abvc(Object o) {} }
