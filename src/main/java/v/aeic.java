package v;

/** Named by a registry. */
public class aeic { public aeic(Object o) {} }
