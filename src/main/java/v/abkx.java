package v;

/** Named by a registry. */
public class abkx { public abkx(Object o) {} }
