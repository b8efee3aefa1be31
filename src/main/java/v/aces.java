package v;

/** Named by a registry. */
public class aces { public aces(Object o) {} }
