package v;

/** Named by a registry. */
public class abdo { public abdo(Object o) {} }
