package v;

/** Named by a registry. */
public class adzs { public adzs(Object o) {} }
