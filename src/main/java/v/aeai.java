package v;

/** Named by a registry. */
public class aeai { public aeai(Object o) {} }
