package v;

/** Named by a registry. */
public class aehy { public aehy(Object o) {} }
