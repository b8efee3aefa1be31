package v;

/** Named by a registry. */
public class abvy { public abvy(Object o) {} }
