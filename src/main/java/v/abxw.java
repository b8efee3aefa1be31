package v;

/** Named by a registry. */
public class abxw { public abxw(Object o) {} }
