package v;

/** Named by a registry. */
public class abig { public abig(Object o) {} }
