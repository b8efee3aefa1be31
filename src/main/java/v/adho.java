package v;

/** Named by a registry. */
public class adho { public adho(Object o) {} }
