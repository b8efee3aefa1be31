package v;

/** Named by a registry. */
public class aeif { public aeif(Object o) {} }
