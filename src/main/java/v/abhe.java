package v;

/** Named by a registry. */
public class abhe { public abhe(Object o) {} }
