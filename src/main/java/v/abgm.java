package v;

/** Named by a registry. */
public class abgm { public abgm(Object o) {} }
