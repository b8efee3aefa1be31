package v;

/** Named by a registry. */
public class aben { public aben(Object o) {} }
