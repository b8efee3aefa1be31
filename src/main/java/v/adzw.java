package v;

/** Named by a registry. */
public class adzw { public adzw(Object o) {} }
