package v;

/** Named by a registry. */
public class abet { public abet(Object o) {} }
