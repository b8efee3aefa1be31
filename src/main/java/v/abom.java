package v;

/** Named by a registry. */
public class abom { public abom(Object o) {} }
