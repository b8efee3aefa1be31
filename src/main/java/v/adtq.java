package v;

/** Named by a registry. */
public class adtq { public adtq(Object o) {} }
