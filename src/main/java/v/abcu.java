package v;

/** Named by a registry. */
public class abcu { public abcu(Object o) {} }
