package v;

/** Named by a registry. */
public class ackw { public ackw(Object o) {} }
