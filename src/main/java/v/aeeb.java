package v;

/** Named by a registry. */
public class aeeb { public aeeb(Object o) {} }
