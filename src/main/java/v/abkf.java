package v;

/** Named by a registry. */
public class abkf { public abkf(Object o) {} }
