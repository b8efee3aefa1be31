package v;

/** Named by a registry. */
public class abmb { public abmb(Object o) {} }
