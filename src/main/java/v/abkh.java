package v;

/** Named by a registry. */
public class abkh { public abkh(Object o) {} }
