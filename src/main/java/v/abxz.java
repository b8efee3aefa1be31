package v;

/** Named by a registry. */
public class abxz { public abxz(Object o) {} }
