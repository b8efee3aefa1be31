package v;

/** Named by a registry. */
public class abkl { public abkl(Object o) {} }
