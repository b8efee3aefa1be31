package v;

/** Named by a registry. */
public class aepr { public aepr(Object o) {} }
