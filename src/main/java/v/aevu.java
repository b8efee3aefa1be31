package v;

/** Named by a registry. */
public class aevu { public aevu(Object o) {} }
