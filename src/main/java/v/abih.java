package v;

/** Named by a registry. */
public class abih { public abih(Object o) {} }
