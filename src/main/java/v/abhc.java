package v;

/** Named by a registry. */
public class abhc { public abhc(Object o) {} }
