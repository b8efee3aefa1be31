package v;

/** Named by a registry. */
public class abni { public abni(Object o) {} }
