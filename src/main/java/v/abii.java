package v;

/** Named by a registry. */
public class abii { public abii(Object o) {} }
