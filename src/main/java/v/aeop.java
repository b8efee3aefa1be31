package v;

/** Named by a registry. */
public class aeop { public aeop(Object o) {} }
