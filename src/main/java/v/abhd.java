package v;

/** Named by a registry. */
public class abhd { public abhd(Object o) {} }
