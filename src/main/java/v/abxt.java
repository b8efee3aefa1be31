package v;

/** Named by a registry. */
public class abxt { public abxt(Object o) {} }
