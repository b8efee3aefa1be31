package v;

/** Named by a registry. */
public class abwf { public abwf(Object o) {} }
