package v;

/** Named by a registry. */
public class adzd { public adzd(Object o) {} }
