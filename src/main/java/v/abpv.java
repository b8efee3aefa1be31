package v;

/** Named by a registry. */
public class abpv { public abpv(Object o) {} }
