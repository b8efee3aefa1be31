package v;

/** Named by a registry. */
public class aeip { public aeip(Object o) {} }
