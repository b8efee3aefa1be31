package v;

/** Named by a registry. */
public class abmf { public abmf(Object o) {} }
