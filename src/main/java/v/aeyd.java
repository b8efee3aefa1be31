package v;

/** Named by a registry. */
public class aeyd { public aeyd(Object o) {} }
