package v;

/** Named by a registry. */
public class abil { public abil(Object o) {} }
