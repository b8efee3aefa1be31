package v;

/** Named by a registry. */
public class aehs { public aehs(Object o) {} }
