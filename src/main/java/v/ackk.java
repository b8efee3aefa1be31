package v;

/** Named by a registry. */
public class ackk { public ackk(Object o) {} }
