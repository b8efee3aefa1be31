package v;

/** Named by a registry. */
public class acde { public acde(Object o) {} }
