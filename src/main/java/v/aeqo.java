package v;

/** Named by a registry. */
public class aeqo { public aeqo(Object o) {} }
