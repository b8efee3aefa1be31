package v;

/** Named by a registry. */
public class aeam { public aeam(Object o) {} }
