package v;

/** Named by a registry. */
public class abov { public abov(Object o) {} }
