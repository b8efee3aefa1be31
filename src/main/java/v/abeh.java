package v;

/** Named by a registry. */
public class abeh { public abeh(Object o) {} }
