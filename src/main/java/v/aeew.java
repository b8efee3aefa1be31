package v;

/** Named by a registry. */
public class aeew { public aeew(Object o) {} }
