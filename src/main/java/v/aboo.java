package v;

/** Named by a registry. */
public class aboo { public aboo(Object o) {} }
