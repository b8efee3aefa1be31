package v;

/** Named by a registry. */
public class abor { public abor(Object o) {} }
