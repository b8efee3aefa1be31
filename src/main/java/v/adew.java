package v;

/** Named by a registry. */
public class adew { public adew(Object o) {} }
