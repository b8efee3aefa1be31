package v;

/** Named by a registry. */
public class abht { public abht(Object o) {} }
