package v;

/** Named by a registry. */
public class adhy { public adhy(Object o) {} }
