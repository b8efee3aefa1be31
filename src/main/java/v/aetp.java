package v;

/** Named by a registry. */
public class aetp { public aetp(Object o) {} }
