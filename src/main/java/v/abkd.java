package v;

/** Named by a registry. */
public class abkd { public abkd(Object o) {} }
