package v;

/** Named by a registry. */
public class abdt { public abdt(Object o) {} }
