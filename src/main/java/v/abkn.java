package v;

/** Named by a registry. */
public class abkn { public abkn(Object o) {} }
