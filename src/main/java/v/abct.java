package v;

/** Named by a registry. */
public class abct { public abct(Object o) {} }
