package v;

/** Named by a registry. */
public class adwk { public adwk(Object o) {} }
