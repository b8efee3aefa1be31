package v;

/** Named by a registry. */
public class adim { public adim(Object o) {} }
