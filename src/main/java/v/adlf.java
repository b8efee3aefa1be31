package v;

/** Named by a registry. */
public class adlf { public adlf(Object o) {} }
