package v;

/** Named by a registry. */
public class abbz { public abbz(Object o) {} }
