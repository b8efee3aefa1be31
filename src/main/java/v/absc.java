package v;

/** Named by a registry. */
public class absc { public absc(Object o) {} }
