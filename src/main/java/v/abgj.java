package v;

/** Named by a registry. */
public class abgj { public abgj(Object o) {} }
