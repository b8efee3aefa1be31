package v;

/** Named by a registry. */
public class ackc { public ackc(Object o) {} }
