package v;

/** Named by a registry. */
public class abgd { public abgd(Object o) {} }
