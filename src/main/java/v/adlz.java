package v;

/** Named by a registry. */
public class adlz { public adlz(Object o) {} }
