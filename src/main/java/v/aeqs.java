package v;

/** Named by a registry. */
public class aeqs { public aeqs(Object o) {} }
