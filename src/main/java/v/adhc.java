package v;

/** Named by a registry. */
public class adhc { public adhc(Object o) {} }
