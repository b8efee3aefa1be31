package v;

/** Named by a registry. */
public class abxm { public abxm(Object o) {} }
