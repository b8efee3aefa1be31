package v;

/** Named by a registry. */
public class abwl { public abwl(Object o) {} }
