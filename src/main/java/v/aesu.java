package v;

/** Named by a registry. */
public class aesu { public aesu(Object o) {} }
