package v;

/** Named by a registry. */
public class abxy { public abxy(Object o) {} }
