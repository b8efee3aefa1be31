package v;

/** Named by a registry. */
public class acle { public acle(Object o) {} }
