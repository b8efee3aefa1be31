package v;

/** Named by a registry. */
public class abcp { public abcp(Object o) {} }
