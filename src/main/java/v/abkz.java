package v;

/** Named by a registry. */
public class abkz { public abkz(Object o) {} }
