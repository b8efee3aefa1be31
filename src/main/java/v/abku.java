package v;

/** Named by a registry. */
public class abku { public abku(Object o) {} }
