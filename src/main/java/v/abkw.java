package v;

/** Named by a registry. */
public class abkw { public abkw(Object o) {} }
