package v;

/** Named by a registry. */
public class aeul { public aeul(Object o) {} }
