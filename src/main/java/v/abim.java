package v;

/** Named by a registry. */
public class abim { public abim(Object o) {} }
