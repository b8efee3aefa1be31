package v;

/** Named by a registry. */
public class abny { public abny(Object o) {} }
