package v;

/** Named by a registry. */
public class aeox { public aeox(Object o) {} }
