package v;

/** Named by a registry. */
public class abhg { public abhg(Object o) {} }
