package v;

/** Named by a registry. */
public class abef { public abef(Object o) {} }
