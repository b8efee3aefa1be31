package v;

/** Named by a registry. */
public class aeiy { public aeiy(Object o) {} }
