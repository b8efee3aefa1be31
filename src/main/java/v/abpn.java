package v;

/** Named by a registry. */
public class abpn { public abpn(Object o) {} }
