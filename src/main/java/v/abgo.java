package v;

/** Named by a registry. */
public class abgo { public abgo(Object o) {} }
