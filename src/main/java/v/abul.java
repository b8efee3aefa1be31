package v;

/** Named by a registry. */
public class abul { public abul(Object o) {} }
