package v;

/** Named by a registry. */
public class abxh { public abxh(Object o) {} }
