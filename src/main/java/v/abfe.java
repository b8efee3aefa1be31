package v;

/** Named by a registry. */
public class abfe { public abfe(Object o) {} }
