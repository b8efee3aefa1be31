package v;

/** Named by a registry. */
public class abep { public abep(Object o) {} }
