package v;

/** Named by a registry. */
public class abql { public abql(Object o) {} }
