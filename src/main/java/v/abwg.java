package v;

/** Named by a registry. */
public class abwg { public abwg(Object o) {} }
