package v;

/** Named by a registry. */
public class aefo { public aefo(Object o) {} }
