package v;

/** Named by a registry. */
public class acja { public acja(Object o) {} }
