package v;

/** Named by a registry. */
public class abxp { public abxp(Object o) {} }
