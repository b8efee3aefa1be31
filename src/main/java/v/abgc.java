package v;

/** Named by a registry. */
public class abgc { public abgc(Object o) {} }
