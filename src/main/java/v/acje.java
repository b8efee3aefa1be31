package v;

/** Named by a registry. */
public class acje { public acje(Object o) {} }
