package v;

/** Named by a registry. */
public class abck { public abck(Object o) {} }
