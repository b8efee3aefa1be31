package v;

/** Named by a registry. */
public class abkm { public abkm(Object o) {} }
