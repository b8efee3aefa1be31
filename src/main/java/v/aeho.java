package v;

/** Named by a registry. */
public class aeho { public aeho(Object o) {} }
