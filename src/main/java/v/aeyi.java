package v;

/** Named by a registry. */
public class aeyi { public aeyi(Object o) {} }
