package v;

/** Named by a registry. */
public class abmw { public abmw(Object o) {} }
