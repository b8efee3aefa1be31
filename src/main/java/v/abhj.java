package v;

/** Named by a registry. */
public class abhj { public abhj(Object o) {} }
