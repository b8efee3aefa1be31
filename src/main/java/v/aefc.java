package v;

/** Named by a registry. */
public class aefc { public aefc(Object o) {} }
