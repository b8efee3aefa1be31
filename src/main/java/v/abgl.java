package v;

/** Named by a registry. */
public class abgl { public abgl(Object o) {} }
