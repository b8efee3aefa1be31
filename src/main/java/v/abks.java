package v;

/** Named by a registry. */
public class abks { public abks(Object o) {} }
