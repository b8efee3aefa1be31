package v;

/** Named by a registry. */
public class adhl { public adhl(Object o) {} }
