package v;

/** Named by a registry. */
public class abxl { public abxl(Object o) {} }
