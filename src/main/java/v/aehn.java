package v;

/** Named by a registry. */
public class aehn { public aehn(Object o) {} }
