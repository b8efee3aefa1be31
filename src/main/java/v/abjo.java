package v;

/** Named by a registry. */
public class abjo { public abjo(Object o) {} }
