package v;

/** Named by a registry. */
public class aeih { public aeih(Object o) {} }
