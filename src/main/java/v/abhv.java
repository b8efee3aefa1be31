package v;

/** Named by a registry. */
public class abhv { public abhv(Object o) {} }
