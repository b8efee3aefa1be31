package v;

/** Named by a registry. */
public class abtp { public abtp(Object o) {} }
