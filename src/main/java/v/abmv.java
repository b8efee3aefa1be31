package v;

/** Named by a registry. */
public class abmv { public abmv(Object o) {} }
