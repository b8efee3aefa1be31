package v;

/** Named by a registry. */
public class acks { public acks(Object o) {} }
