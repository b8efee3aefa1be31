package v;

/** Named by a registry. */
public class acio { public acio(Object o) {} }
