package v;

/** Named by a registry. */
public class abwh { public abwh(Object o) {} }
