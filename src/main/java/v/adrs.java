package v;

/** Named by a registry. */
public class adrs { public adrs(Object o) {} }
