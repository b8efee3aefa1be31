package v;

/** Named by a registry. */
public class abop { public abop(Object o) {} }
