package v;

/** Named by a registry. */
public class abkb { public abkb(Object o) {} }
