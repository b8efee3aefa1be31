package v;

/** Named by a registry. */
public class aeug { public aeug(Object o) {} }
