package v;

/** Named by a registry. */
public class abma { public abma(Object o) {} }
