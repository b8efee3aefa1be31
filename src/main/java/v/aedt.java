package v;

/** Named by a registry. */
public class aedt { public aedt(Object o) {} }
