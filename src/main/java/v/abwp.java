package v;

/** Named by a registry. */
public class abwp { public abwp(Object o) {} }
