package v;

/** Named by a registry. */
public class adha { public adha(Object o) {} }
