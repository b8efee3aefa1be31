package v;

/** Named by a registry. */
public class aeht { public aeht(Object o) {} }
