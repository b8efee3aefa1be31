package v;

/** Named by a registry. */
public class abeo { public abeo(Object o) {} }
