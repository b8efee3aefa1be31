package v;

/** Named by a registry. */
public class abkc { public abkc(Object o) {} }
