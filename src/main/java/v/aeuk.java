package v;

/** Named by a registry. */
public class aeuk { public aeuk(Object o) {} }
