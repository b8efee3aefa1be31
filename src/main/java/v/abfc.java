package v;

/** Named by a registry. */
public class abfc { public abfc(Object o) {} }
