package v;

/** Named by a registry. */
public class aeig { public aeig(Object o) {} }
