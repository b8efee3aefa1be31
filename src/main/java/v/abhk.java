package v;

/** Named by a registry. */
public class abhk { public abhk(Object o) {} }
