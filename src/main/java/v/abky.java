package v;

/** Named by a registry. */
public class abky { public abky(Object o) {} }
