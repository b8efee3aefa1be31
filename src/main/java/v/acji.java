package v;

/** Named by a registry. */
public class acji { public acji(Object o) {} }
