package v;

/** Named by a registry. */
public class ache { public ache(Object o) {} }
