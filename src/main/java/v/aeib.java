package v;

/** Named by a registry. */
public class aeib { public aeib(Object o) {} }
