package v;

/** Named by a registry. */
public class adcs { public adcs(Object o) {} }
