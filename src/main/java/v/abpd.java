package v;

/** Named by a registry. */
public class abpd { public abpd(Object o) {} }
