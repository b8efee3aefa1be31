package v;

/** Named by a registry. */
public class abmc { public abmc(Object o) {} }
