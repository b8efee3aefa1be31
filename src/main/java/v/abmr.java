package v;

/** Named by a registry. */
public class abmr { public abmr(Object o) {} }
