package v;

/** Named by a registry. */
public class adht { public adht(Object o) {} }
