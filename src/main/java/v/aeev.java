package v;

/** Named by a registry. */
public class aeev { public aeev(Object o) {} }
