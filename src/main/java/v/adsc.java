package v;

/** Named by a registry. */
public class adsc { public adsc(Object o) {} }
