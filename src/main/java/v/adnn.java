package v;

/** Named by a registry. */
public class adnn { public adnn(Object o) {} }
