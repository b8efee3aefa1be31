package v;

/** Named by a registry. */
public class adrl { public adrl(Object o) {} }
