package v;

/** Named by a registry. */
public class abkp { public abkp(Object o) {} }
