package v;

/** Named by a registry. */
public class adzf { public adzf(Object o) {} }
