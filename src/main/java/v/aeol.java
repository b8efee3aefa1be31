package v;

/** Named by a registry. */
public class aeol { public aeol(Object o) {} }
