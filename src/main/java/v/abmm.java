package v;

/** Named by a registry. */
public class abmm { public abmm(Object o) {} }
