package v;

/** Named by a registry. */
public class abna { public abna(Object o) {} }
